/* The ITPi client of index.html: Start gives the session's form, whose questions are shown as inputs; RunFromContext
   takes the answers and gives the next form, or the completed run whose documents DownloadDocument shows; an error
   shows its reason. */
function itpiStart() {
  var query = new URLSearchParams(location.search);
  itpiCall('Start?s=' + encodeURIComponent(query.get('s') || query.get('sessionid')));
}

function itpiCall(url, body) {
  fetch(url, body ? {method: 'POST', body: JSON.stringify(body)} : {})
    .then(function (response) { return response.json(); })
    .then(itpiShow);
}

function itpiShow(answer) {
  var page = document.getElementById('itpi');
  page.innerHTML = '';
  if (answer.type == 'error') {
    page.textContent = answer.error.reason;
  } else if (answer.type == 'form') {
    var form = document.createElement('form');
    itpiQuestions(form, answer.form.elements);
    var submit = document.createElement('button');
    submit.textContent = 'OK';
    form.appendChild(submit);
    form.onsubmit = function () {
      answer.form.info.submission = 'finish';
      itpiCall('RunFromContext', {context: answer.context, formdata: {form: answer.form}});
      return false;
    };
    page.appendChild(form);
  } else {
    page.textContent = answer.status;
    (answer.data || []).forEach(function (doc) {
      if (doc.type == 'document') {
        var frame = document.createElement('iframe');
        frame.src = 'DownloadDocument?sessionid=' + encodeURIComponent(answer.context.sessionid) + '&docid='
          + encodeURIComponent(doc.id) + '&format=' + encodeURIComponent(doc.format);
        frame.width = '100%';
        frame.height = '600';
        page.appendChild(frame);
      }
    });
  }
}

/* An input for each question, also those of groups; it keeps its answer in the question's data. */
function itpiQuestions(form, elements) {
  elements.forEach(function (element) {
    if (element.type != 'question') {
      itpiQuestions(form, element.children || []);
      return;
    }
    var label = document.createElement('label');
    var input = document.createElement('input');
    label.textContent = element.data.ref + ' ';
    if (element.datatype == 'bool') {
      input.type = 'checkbox';
      input.checked = element.data.value;
      input.onchange = function () { element.data.value = input.checked; };
    } else {
      input.value = element.data.value;
      input.oninput = function () { element.data.value = input.value; };
    }
    label.appendChild(input);
    form.appendChild(label);
    form.appendChild(document.createElement('br'));
  });
}
